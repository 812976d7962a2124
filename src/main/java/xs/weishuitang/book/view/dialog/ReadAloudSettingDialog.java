/*
 * Shows a full-screen list of read-aloud voices and marks the one whose voice matches the current
 * setting. onCreate sets the layout and window, flags each item's selected state, then binds the
 * list to a vertical adapter. A tap moves the selection to the tapped item, redraws the list and
 * reports the item through OnVoiceChangeListener. That listener must be set for taps to have any
 * effect.
 */
package xs.weishuitang.book.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.VoiceListAdapter;
import xs.weishuitang.book.entitty.VoiceListData;
import xs.weishuitang.book.view.CustomLinearLayoutManager;

public class ReadAloudSettingDialog extends Dialog {

    private RecyclerView mRvVoicelist;
    private VoiceListData.DataDTO mReadAloudSettingData;
    private VoiceListData mVoiceListData;
    private VoiceListAdapter mAdapter;
    private OnVoiceChangeListener mOnVoiceChangeListener;
    private Activity activity;

    /**
     * Both the voice list and the current setting are read in onCreate, so neither may be null by
     * the time the dialog is shown.
     */
    public ReadAloudSettingDialog(@NonNull Activity context, VoiceListData voiceListData,VoiceListData.DataDTO readAloudSettingData) {
        super(context, R.style.ReadSettingDialog);
        this.activity = context;
        this.mVoiceListData = voiceListData;
        this.mReadAloudSettingData = readAloudSettingData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_aloud_settings_dialog);
        setUpWindow();
        initView();
    }

    private void setUpWindow() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
    }

    private void initView() {
        mRvVoicelist = findViewById(R.id.rv_voice_list);
        // Selection flags are set before the adapter gets the data, so the first bind already
        // shows the current voice.
        setSelectedReadAloudSetting();
        iniAdapter();
    }

    private void iniAdapter() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(activity);
        customLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvVoicelist.setLayoutManager(customLinearLayoutManager);
        mAdapter = new VoiceListAdapter();
        mRvVoicelist.setAdapter(mAdapter);
        mAdapter.setNewData(mVoiceListData.getData());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap changes nothing, not even the highlighted row.
                if (mOnVoiceChangeListener != null) {
                    mReadAloudSettingData = mAdapter.getItem(position);
                    setSelectedReadAloudSetting();
                    // A full refresh is needed because both the old and the new row change their
                    // selected flag.
                    mAdapter.notifyDataSetChanged();
                    mOnVoiceChangeListener.onVoiceChange(mReadAloudSettingData);
                }
            }
        });
    }

    private void setSelectedReadAloudSetting(){
        for(VoiceListData.DataDTO item: mVoiceListData.getData()){
            // Matching is by voice string, so every item sharing that voice is marked; if none
            // match, no row is selected.
            if(item.getVoice().equals(mReadAloudSettingData.getVoice())){
                item.setSelected(true);
            }else {
                item.setSelected(false);
            }
        }
    }

    public void setOnVoiceChangeListener(OnVoiceChangeListener mOnVoiceChangeListener) {
        this.mOnVoiceChangeListener = mOnVoiceChangeListener;
    }

    public interface OnVoiceChangeListener {

        void onVoiceChange(VoiceListData.DataDTO item);

    }
}
