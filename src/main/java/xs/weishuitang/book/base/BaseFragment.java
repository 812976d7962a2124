/*
 * Abstract base for the app's fragments. onCreateView takes the root view from
 * CreateViewByInflate, binds it with ButterKnife and prepares a loading dialog. onViewCreated then
 * creates the two maps, wires the optional home icon and calls initView followed by initData, and
 * onDestroyView releases the binding. onResume and onPause report page start and end to the
 * analytics agent under the subclass name, unless setIsPageCollection(false) was called. Login
 * state comes from whether the stored user token is non-empty.
 */
package xs.weishuitang.book.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.utils.DialogUtils;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Mirrors getUserVisibleHint but is updated only through setUserVisibleHint, so it stays false
     * if that is never called.
     */
    protected boolean isVisible;
    Unbinder unbinder;
    protected View m_rootview;

    /**
     * Nothing in this class changes it; subclasses may use it.
     */
    public boolean isFirstResume = true;
    public boolean isCreated = false;
    public Dialog mLoading;

    public Map<String, String> net_map;
    public Map<String, Object> intent_map;
    private boolean isPageCollection = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        m_rootview = CreateViewByInflate(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, m_rootview);
        // A new dialog is created each time the view is created; it is not shown here.
        mLoading = DialogUtils.createLoadingDialog(getActivity());
        return m_rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated on every onViewCreated, so values stored before a view rebuild are dropped.
        net_map = new ArrayMap<>();
        intent_map = new HashMap<>();

        View ic_title_home = view.findViewById(R.id.ic_title_home);
        // Unlike BaseActivity, the home icon is shown whenever the layout has one, with no opt-in
        // flag.
        if (ic_title_home != null) {
            ic_title_home.setVisibility(View.VISIBLE);
            ic_title_home.setOnClickListener((v) -> {
                this.startActivity(new Intent(getActivity(), MainActivity.class));
            });
        }

        // initView runs before initData, and both run after the maps exist and the views are
        // bound.
        initView();
        initData();
    }

    public abstract View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which precedes this callback.
        unbinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * Returns true when the stored token is non-null and non-empty. TextUtils.isEmpty already
     * treats null as empty, so this is simply the negated emptiness check.
     */
    public boolean isLogin() {
        //判断状态
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()))
            return true;
        return false;
    }

    /**
     * 未登录提示
     */
    public void nologin(String message) {
        // Same prompt as BaseActivity.nologin but without setting a flag. It needs the fragment
        // attached, since getActivity supplies both the dialog's context and the login switch.
        String tip = "登录已过期,请重新登录,是否前往重新登录?";
        if (!TextUtils.isEmpty(message)) {
            tip = message;
        }
        new AlertView("提示", tip, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
            }
        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
    }

    /**
     * 是否记录这个页面的停留时长
     *
     * @param isPageCollection
     * @default true
     */
    public void setIsPageCollection(boolean isPageCollection) {
        this.isPageCollection = isPageCollection;
    }


    /**
     * Uses the host activity's connectivity service, so the fragment must be attached.
     */
    protected boolean isNetWork() {

        //获取系统的连接服务
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            //获取网络的连接情况
            NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPageStart and onPageEnd are skipped together when collection is off, keeping start and
        // end calls paired as long as the flag does not change in between.
        if (!isPageCollection) {
            return;
        }
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isPageCollection) {
            return;
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
}
