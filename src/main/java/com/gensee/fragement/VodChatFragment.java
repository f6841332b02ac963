package com.gensee.fragement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chat of the recording being replayed, page by page as the list is scrolled to its end;
 * the replay twin of ChatFragment.
 */
public class VodChatFragment extends BaseFragment {
    private VodSite vodSite;
    private String vodId;
    /** The page the next request asks for. */
    private int page = 1;
    private BaseRecycleLoadmoreAdapter<ChatMsg> adapter;

    @Override
    public int getContentView() {
        return R.layout.imvodchat;
    }

    @Override
    public void onActivityCreated() {
        adapter = new BaseRecycleLoadmoreAdapter<ChatMsg>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.imvodchat_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public boolean needLoadMoreSupport() {
                return true;
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadHistory(page);
            }
        });
        recycler.setAdapter(adapter);
        loadHistory(1);
    }

    /**
     * Follows the recording with this id and loads its chat from the first page.
     */
    public void play(VodSite vodSite, String vodId) {
        this.vodSite = vodSite;
        this.vodId = vodId;
        loadHistory(1);
    }

    /**
     * Runs from both play and onActivityCreated; only the call that finds the list built and the
     * recording set asks the site. The page arrives in onChatHistory.
     */
    private void loadHistory(int page) {
        if (!isAdded() || adapter == null || vodSite == null) {
            return;
        }
        this.page = page;
        vodSite.getChatHistory(vodId, page);
    }

    /**
     * One page of the recording's chat. The first page replaces the list, later ones are added;
     * more tells whether another page follows. Pages of another recording are ignored.
     */
    public void onChatHistory(final String vodId, final List<ChatMsg> chat, final int pos, final boolean more) {
        if (!isAdded() || !vodId.equals(this.vodId)) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ChatMsg> datas = new ArrayList<>(chat);
                if (pos == 1) {
                    if (datas.isEmpty()) {
                        emp.showNoData();
                    } else {
                        emp.hideNoData();
                    }
                    adapter.setNewDatas(datas);
                } else {
                    adapter.addDatas(datas);
                }
                if (more) {
                    page = pos + 1;
                    adapter.setLoadSuccess();
                } else {
                    adapter.setDataDrain();
                }
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * One chat message: sender, time of day and text.
     */
    class ViewHolder extends BaseViewHolder<ChatMsg> {
        @BindView(R.id.sender)
        TextView sender;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ChatMsg data, int position) {
            sender.setText(data.getSender());
            time.setText(DateUtil.LongToString(data.getTime(), DateUtil.DATE_FORMAT_TYPE_4));
            content.setText(data.getContent());
        }
    }
}
