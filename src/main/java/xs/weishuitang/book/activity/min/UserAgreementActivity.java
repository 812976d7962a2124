/*
 * Shows a fixed agreement text under the title "用户协议". initData reads a bundled asset file as
 * UTF-8 and places its whole content in one text view that ButterKnife binds in onCreate.
 */
package xs.weishuitang.book.activity.min;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannerio.sent.basic.utils.ImagesCommpass;

import java.io.IOException;
import java.io.InputStream;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.user_agreement_text_view)
    TextView mUserAgreementTextView;

    @Override
    protected int getContentViewResId() {
        // The title is assigned as a side effect of returning the layout id, so it is set whenever
        // the layout id is requested.
        mCustomTitle="用户协议";
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        // The asset name must match the file under assets exactly, including its non-ASCII
        // characters. The stream is read to its end and closed.
        try (InputStream is = getAssets().open("软件许可")) {
            byte[] bytes = ImagesCommpass.readInputStream(is);

            // "utf8" is an accepted alias for UTF-8, and an unsupported charset would raise an
            // IOException subtype that the catch below handles.
            String text = new String(bytes, "utf8");
            mUserAgreementTextView.setText(text);

        } catch (IOException e) {
            // A missing or unreadable asset is only printed, and the text view keeps whatever text
            // the layout gave it.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView field stays null until this call runs.
        ButterKnife.bind(this);
    }
}
