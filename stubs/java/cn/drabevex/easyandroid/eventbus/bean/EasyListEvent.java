// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: an event
// that carries a list of items (none are kept here).
package cn.drabevex.easyandroid.eventbus.bean;

public class EasyListEvent<T> {
}
