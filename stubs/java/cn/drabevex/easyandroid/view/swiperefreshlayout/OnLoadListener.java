// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: told when
// a list has been scrolled to its end and the next page should be loaded.
package cn.drabevex.easyandroid.view.swiperefreshlayout;

public interface OnLoadListener {
    void onLoad();
}
