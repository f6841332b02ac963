/*
 * Dialog that lists PingEntity nodes in a recycler and lets the user pick one, then applies the
 * choice to the Player on submit. The selected node id lives in idcId, shared by the row holders,
 * which highlight and change it, and by onClick, which sends it to the player. Callers fill the
 * list with setNewDatas and can seed the selection from the player's current node with setIdcId.
 */
package com.gensee.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.entity.PingEntity;
import com.gensee.player.Player;
import com.gensee.taskret.AbsTaskRet;
import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;

import java.util.List;

public class LiveNetDialog extends BaseDialog {

    @BindView(R.id.recycler)
    CustomRecyclerView recyclerView;
    private Player player;
    /**
     * Null or empty means no row is highlighted.
     */
    private String idcId;//选中的节点ID

    public LiveNetDialog(Activity context, Player player) {
        super(context);
        this.player = player;
    }


    private BaseNormalAdapter<PingEntity> normalAdapter;

    @Override
    public void initView() {

        // Each row inflates dialog_item_live_net and is wrapped in the inner ViewHolder, so rows
        // can read and write idcId.
        normalAdapter = new BaseNormalAdapter<PingEntity>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.dialog_item_live_net;
            }
        };
        recyclerView.setAdapter(normalAdapter);
    }


    @OnClick({R.id.close, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                // Submit sends the current idcId when a player exists and ignores the task result.
                // The dialog closes either way.
                if (null != player) {
                    player.setIdcId(idcId, new AbsTaskRet() {
                        @Override
                        public void onTaskRet(Object o, String s) {

                        }
                    });
                }
                dismiss();
                break;
        }
    }

    /**
     * Relies on normalAdapter, which only initView creates.
     */
    public void setNewDatas(List<PingEntity> mDatas) {
        normalAdapter.setNewDatas(mDatas);
    }


    class ViewHolder extends BaseViewHolder<PingEntity> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PingEntity data, int position) {
            title.setText(data.getDescription());
            // A row looks selected only when idcId is non-empty and equals its node id. For
            // example, with idcId "a", only the row whose id is "a" is marked and all others are
            // cleared.
            if (!TextUtils.isEmpty(idcId) && idcId.equals(data.getIdcId())) {
                img.setSelected(true);
            } else {
                img.setSelected(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the local choice changes here. Redrawing every row moves the highlight,
                    // and nothing reaches the player until submit.
                    idcId = data.getIdcId();
                    normalAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Unlike onClick, this does not check player for null.
     */
    public void setIdcId() {
        idcId = player.getCurIdc();
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_live_net;
    }
}
