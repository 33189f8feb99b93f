/*
 * Shows the options of one camera setting as a single-choice list and sends the option the user
 * taps to the camera. start puts a command id and a title key into the Intent. initView reads
 * them, fetches the option list and current state from the AllWinnerRepository singleton, builds
 * the adapter, and preselects the row whose Index matches that state. A tap sends the option's
 * Index through AllWinnerCommand.setCmd. The callback records the accepted state in the repository
 * and posts SUCCESS or FAIL to nHandler, which hides the progress dialog and shows a toast.
 */
package com.eltemex.aCamdots.camera.allwinner.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.SettingStaticTable;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SetCallBack;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SimpleCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.MenuItemBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;

import java.util.List;

public class AllWinnerSubSettingActivity extends BaseActivity {

    private ListView mListView;
    private RadioAdapter adapter;

    protected static final int START = 0;
    protected static final int SUCCESS = 1;
    protected static final int FAIL = 2;

    private List<MenuItemBean.MenuBean.MenuListBean> menuListBeans;
    /**
     * Holds the Index of the selected option, not its list position; it is updated on each tap
     * before the camera has answered.
     */
    private int mCurStateId;             //当前状态id
    private int cmdId;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     * Callbacks post START, SUCCESS or FAIL here, and the dialog and toast work then runs on that
     * thread.
     */
    private Handler nHandler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case START:
                    showpDialog(R.string.set_status);
                    break;
                case SUCCESS:
                    hidepDialog();
                    showToast(R.string.set_success);
                    break;
                case FAIL:
                    hidepDialog();
                    showToast(R.string.set_failure);
                    break;
            }
        }
    };


    /**
     * The extra keys "cmdId" and "title" must match those read in initView. A missing cmdId is
     * read as 0 there.
     */
    public static void start(Context context, int cmdId, String title) {
        Intent intent = new Intent(context, AllWinnerSubSettingActivity.class);
        intent.putExtra("cmdId", cmdId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }


    protected void initView() {
        mListView = findViewById(R.id.listView);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        cmdId = intent.getIntExtra("cmdId", 0);
        // The title extra is a lookup key: the text shown is what SettingStaticTable returns for
        // it.
        setTitle(SettingStaticTable.getValue(title));

        MenuItemBean.MenuBean menuBean = AllWinnerRepository.getInstance().getMenuItem(cmdId);
        // Without a menu the method returns before the adapter and click listener are set, so the
        // screen shows an empty list that ignores taps.
        if (menuBean == null || menuBean.MenuList == null) return;
        this.menuListBeans = menuBean.MenuList;
        mCurStateId = AllWinnerRepository.getInstance().getStateId(cmdId);

        adapter = new RadioAdapter(this, menuListBeans);
        mListView.setAdapter(adapter);

        // Falls back to the first row when no option's Index equals the current state. For
        // example, with Index values 0, 1 and 2 and state 2, the loop stops at i = 2 and row 2 is
        // preselected.
        int position = 0;
        for (int i = 0; i < menuListBeans.size(); i++) {
            if (menuListBeans.get(i).Index == mCurStateId) {
                position = i;
                break;
            }
        }
        // Runs before the click listener is attached, so marking the current option does not send
        // a set command to the camera.
        mListView.performItemClick(mListView.getChildAt(position), position, mListView.getItemIdAtPosition(position));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurStateId = menuListBeans.get(position).Index;
                changeStatus(cmdId, mCurStateId);
                // START shows the progress dialog that a later SUCCESS or FAIL message hides.
                nHandler.sendEmptyMessage(START);
            }
        });
    }


    /**
     * The state is sent as text, and the callback parses the echoed value back to store it. For
     * example, state 2 is sent as "2" and then stored by setState(cmd, 2).
     */
    private void changeStatus(final int id, int state) {
        SetCallBack callBack = new SetCallBack() {
            @Override
            public void success(final int cmd, final String value, SetResponse response) {
                // A response Value of 0 means the camera accepted the setting. Any other value
                // posts FAIL and leaves the repository unchanged.
                if (response.Value == 0) {
                    AllWinnerRepository.getInstance().setState(cmd, Integer.valueOf(value));
                    // After a language change the repository's data source is reloaded. Both the
                    // success and error outcomes of the reload post SUCCESS, because the setting
                    // itself was already accepted.
                    if (cmd == AllWinnerCommand.IOTYPE_CDR_SETLANGUAGE_VALUE) {
                        AllWinnerRepository.getInstance().initDataSource(new SimpleCallback() {
                            @Override
                            public void success() {
                                nHandler.sendEmptyMessage(SUCCESS);
                            }

                            @Override
                            public void error(String msg) {
                                nHandler.sendEmptyMessage(SUCCESS);
                            }
                        });
                    } else {
                        nHandler.sendEmptyMessage(SUCCESS);
                    }
                } else {
                    nHandler.sendEmptyMessage(FAIL);
                }

            }

            @Override
            public void failed(int cmd, String value, String msg) {
                nHandler.sendEmptyMessage(FAIL);
            }
        };
        AllWinnerCommand.setCmd(id, String.valueOf(state), callBack);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_winner_sub_setting;
    }


    /**
     * Builds a new ChoiceListItemView on every getView call without reusing convertView. Each row
     * is labelled with the SettingStaticTable text for the option's Id, and the row position
     * serves as the item id.
     */
    public class RadioAdapter extends BaseAdapter {

        private Context context;
        List<MenuItemBean.MenuBean.MenuListBean> data;

        public RadioAdapter(Context context, List<MenuItemBean.MenuBean.MenuListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public MenuItemBean.MenuBean.MenuListBean getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChoiceListItemView view = new ChoiceListItemView(context, null);
            view.setName(SettingStaticTable.getValue(data.get(position).Id));
            return view;
        }
    }

    /**
     * Implementing Checkable lets a ListView with a choice mode set each row's checked state on
     * this view. The view forwards that state to its inner CheckBox.
     */
    public class ChoiceListItemView extends LinearLayout implements Checkable {
        private TextView tv_sub;
        private CheckBox cb_sub;

        public ChoiceListItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            View infaterView = LayoutInflater.from(context).inflate(R.layout.dv_sub_item, this, true);
            tv_sub = infaterView.findViewById(R.id.tv_sub_item);
            cb_sub = infaterView.findViewById(R.id.cb_sub_item);
        }

        public void setName(String name) {
            tv_sub.setText(name);
        }


        @Override
        public boolean isChecked() {
            return cb_sub.isChecked();
        }

        @Override
        public void setChecked(boolean isChecked) {
            // Besides the check mark, the background drawable is swapped so that checked and
            // unchecked rows look different.
            cb_sub.setChecked(isChecked);
            if (isChecked) {
                cb_sub.setBackgroundResource(R.drawable.bg_sub_checked);
            } else {
                cb_sub.setBackgroundResource(R.drawable.bg_sub_nomal);
            }
        }

        @Override
        public void toggle() {
            // Unlike setChecked, this flips only the box's state and leaves its background
            // drawable as it was.
            cb_sub.toggle();
        }
    }
}
