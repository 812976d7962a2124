/*
 * Push service that extends JCommonService and adds no behaviour of its own.
 */
package xs.weishuitang.book.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {


}
