/*
 * Shows a paged list of editor-picked books, reusing AreaMoreActivity's list handling and parsing
 * and changing only the title and the request, which goes to postRmdGetMore.
 */
package xs.weishuitang.book.activity.min;

import java.util.Map;

import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 编辑推荐更多：分页的精选书单
 */
public class RmdMoreActivity extends AreaMoreActivity {

    @Override
    protected String getListTitle() {
        return "编辑推荐";
    }

    @Override
    protected void request(Map<String, String> map, BaserxManager.INetCallBack callBack) {
        RxRequestManager.getInstance().postRmdGetMore(this, map, callBack);
    }
}
