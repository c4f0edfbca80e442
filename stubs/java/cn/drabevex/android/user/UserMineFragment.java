// Stand-in for the maker's framework (cn.drabevex.android), which no registry serves: the tab of the
// maker's sign-in service. That service is not rebuilt; this app never shows the tab.
package cn.drabevex.android.user;

import cn.drabevex.easyandroid.EasyFragment;

public class UserMineFragment extends EasyFragment {
}
