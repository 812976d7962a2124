/*
 * Edits the signed-in user's nickname, sex and avatar. initData loads the current profile into the
 * nickname field and into the sex and headimgurl fields. A picked image is copied to the cache and
 * uploaded, and the URL that comes back replaces headimgurl. save sends nickname, sex and
 * headimgurl together, taken from the fields rather than the views, so it carries the URL from the
 * last profile load or successful upload. A code of 3 from the profile load or from save goes to
 * nologin.
 */
package xs.weishuitang.book.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ImagesCommpass;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 个人信息：头像、昵称、性别
 */
public class PersonalInformationActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    static final int REQUEST_PICK_HEAD = 1;

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    SimpleDraweeView simplePersonalInformationHead;
    EditText editInputNickname;
    ImageView imagesSelectMale;
    LinearLayout linearSelectMale;
    ImageView imagesSelectFemale;
    LinearLayout linearSelectFemale;
    TextView linearResigsterNext;

    /** 1 男，2 女 */
    private String sex = "";
    /**
     * Avatar URL from the profile load or the last successful upload; "" when there is none, and
     * save sends it as is.
     */
    private String headimgurl = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("个人信息");
        // Sends the inherited net_map unchanged; this request adds no parameters of its own.
        RxRequestManager.getInstance().postUserGetUserInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // Any code other than 3 is treated as carrying a data object with nickname, sex
                // and headimgurl.
                JSONObject data = object.getJSONObject("data");
                editInputNickname.setText(data.getString("nickname"));
                setSex(data.getString("sex"));
                showHead(data.getString("headimgurl"));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.simple_personal_information_head:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_HEAD);
                break;
            case R.id.linear_select_male:
                setSex("1");
                break;
            case R.id.linear_select_female:
                setSex("2");
                break;
            case R.id.linear_resigster_next:
                save();
                break;
        }
    }

    /**
     * Null becomes "" so that save never sends null. "1" selects the male icon, "2" the female
     * icon, and any other value clears both. Example: a profile with sex null stores "" and shows
     * neither icon selected.
     */
    private void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
        imagesSelectMale.setSelected("1".equals(sex));
        imagesSelectFemale.setSelected("2".equals(sex));
    }

    /**
     * A null or empty URL sets headimgurl to "" but leaves the image currently shown in place.
     */
    private void showHead(String url) {
        headimgurl = url == null ? "" : url;
        if (!TextUtils.isEmpty(headimgurl)) {
            simplePersonalInformationHead.setImageURI(headimgurl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, is ignored.
        if (requestCode == REQUEST_PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadHead(data.getData());
        }
    }

    /**
     * The picked content is copied into one fixed cache file, overwritten on every pick, because
     * the upload call takes file paths rather than a URI.
     */
    private void uploadHead(Uri uri) {
        String path;
        try {
            File picked = new File(getCacheDir(), "head_picked.jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(picked)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read signals the end of the stream. A null stream
                // from the resolver throws inside the outer try and is reported as a read failure.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            path = picked.getAbsolutePath();
            try {
                // path changes only when bitmapToPath returns; otherwise the cache copy's path is
                // kept.
                path = ImagesCommpass.bitmapToPath(path);
            } catch (Exception e) {
                // 外部存储不可写时上传原图
            }
        } catch (Exception e) {
            ToastUtils.getInstance().showToast("读取图片失败");
            return;
        }
        // The single path goes as a one-element list, together with the inherited net_map.
        RxRequestManager.getInstance().postuploadImag(this, "ytapi/Appuser", "uploadImg", Collections.singletonList(path), net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String body) {
                        // 上传的回调不在主线程
                        runOnUiThread(() -> {
                            JSONObject object = JSON.parseObject(body);
                            if (object.getIntValue("code") == 1) {
                                // On code 1, the returned url becomes both headimgurl and the
                                // avatar shown.
                                showHead(object.getJSONObject("data").getString("url"));
                            } else {
                                ToastUtils.getInstance().showToast(object.getString("msg"));
                            }
                        });
                    }

                    @Override
                    public void onNetError() {
                        runOnUiThread(() -> ToastUtils.getInstance().showToast("上传失败"));
                    }
                });
    }

    /**
     * Only the nickname is required. sex and headimgurl can be "" but never null, because their
     * initial values and setSex and showHead all give strings.
     */
    private void save() {
        String nickname = editInputNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.getInstance().showToast("请输入昵称");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("headimgurl", headimgurl);
        RxRequestManager.getInstance().postUserDoPerfectUser(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Only code 3 is treated as a failure; every other code shows the saved toast and
                // closes the screen.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                ToastUtils.getInstance().showToast("保存成功");
                finish();
            }
        });
    }
}
