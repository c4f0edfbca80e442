// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: an event
// that carries a list of items.
package cn.drabevex.easyandroid.eventbus.bean;

import java.util.ArrayList;
import java.util.List;

public class EasyListEvent<T> {
    private final List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }
}
