// Stand-in for the maker's framework (cn.drabevex.android), which no registry serves: an item
// preloaded by the splash screen (nothing is preloaded here).
package cn.drabevex.android.preload;

public class Preload {
}
