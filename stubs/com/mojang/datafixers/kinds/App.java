// Stand-in for App.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
