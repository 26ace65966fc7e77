// Stand-in for DataFixerUpper's App: the type a codec builder step has.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
