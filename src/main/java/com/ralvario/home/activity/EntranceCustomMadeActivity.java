/*
 * Builds two grids from EntranceManager, the chosen entrances and the rest, each with its own
 * adapter from createAdapter but the same item layout and holder. The chosen adapter's list is the
 * single record of the user's choice: selectedTypes reads it both to rebuild the unchosen grid and
 * to make the result posted by toolRight. Taps only move items between the two adapters; nothing
 * leaves this screen until toolRight runs.
 */
package com.ralvario.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.manager.EntranceManager;
import com.ralvario.utils.GlideUtils;

import java.util.ArrayList;

/**
 * Edits one entrance grid. Extras: "data" the types now in the grid (the "全部" item's -1 is
 * ignored, as no entrance has that type), "channel" the bus tag the grid listens on. Tapping a
 * chosen entrance moves it out, tapping another moves it in at the end; "完成" posts the chosen
 * types, in order, on the channel and closes.
 */
public class EntranceCustomMadeActivity extends BaseActivity {

    @BindView(R.id.select_grid)
    CustomRecyclerView selectGrid;
    @BindView(R.id.unselect_grid)
    CustomRecyclerView unSelectGrid;

    /**
     * Set once in init from the intent and used only when posting the result.
     */
    private String channel;
    private BaseNormalAdapter<EntranceBean> selectAdapter;
    private BaseNormalAdapter<EntranceBean> unSelectAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_entrance_custom_made;
    }

    @Override
    public void init() {
        channel = getIntent().getStringExtra("channel");
        ArrayList<Integer> types = getIntent().getIntegerArrayListExtra("data");
        EntranceManager manager = EntranceManager.getInstance(this);

        // Both lists are derived from the same incoming types, so each entrance starts in exactly
        // one grid.
        selectAdapter = createAdapter(manager.getSelectEntrances(types));
        unSelectAdapter = createAdapter(manager.getUnSelectEntrances(types));
        selectAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View view, EntranceBean data, int position, long id) {
                // Removing first matters: selectedTypes below then no longer contains the tapped
                // entrance, so the rebuilt unchosen list includes it again.
                selectAdapter.removeDatas(position);
                // The remaining entrances go back in resource order.
                unSelectAdapter.setNewDatas(EntranceManager.getInstance(context).getUnSelectEntrances(selectedTypes()));
            }
        });
        unSelectAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View view, EntranceBean data, int position, long id) {
                // Set before the move so the holder shows "－" once the item sits in the chosen
                // grid.
                data.select = true;
                unSelectAdapter.removeDatas(position);
                // addDatas appends, so a newly chosen entrance goes last in the grid and last in
                // the posted list.
                selectAdapter.addDatas(data);
            }
        });
        selectGrid.setAdapter(selectAdapter);
        selectGrid.setDivider(40, 0);
        unSelectGrid.setAdapter(unSelectAdapter);
        unSelectGrid.setDivider(40, 0);
    }

    /**
     * Each call gives a separate adapter with its own list, which is what lets items move between
     * the two grids.
     */
    private BaseNormalAdapter<EntranceBean> createAdapter(ArrayList<EntranceBean> entrances) {
        return new BaseNormalAdapter<EntranceBean>(this, entrances) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_entrance_custom;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new GirdViewHolder(context, view);
            }
        };
    }

    /**
     * Keeps the chosen grid's order; chosen entrances of types 3 and then 1 give [3, 1].
     */
    private ArrayList<Integer> selectedTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        for (EntranceBean bean : selectAdapter.getData()) {
            types.add(bean.type);
        }
        return types;
    }

    /**
     * 完成
     */
    @Override
    public void toolRight() {
        super.toolRight();
        // An empty grid would be saved as "" and could not be read back.
        if (selectAdapter.getData().size() == 0) {
            toast("请至少保留一个入口");
            return;
        }
        // The receiver gets the types in the order now shown in the chosen grid.
        busPost(channel, selectedTypes());
        finish();
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    class GirdViewHolder extends BaseViewHolder<EntranceBean> {
        @BindView(R.id.item_img)
        ImageView img;
        @BindView(R.id.item_tv)
        TextView item_tv;
        @BindView(R.id.item_tag)
        TextView item_tag;

        public GirdViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(EntranceBean data, int position) {
            // TextUtils.isEmpty treats null as empty, so an entrance without a URL uses its local
            // drawable and one with a URL is loaded through GlideUtils.
            if (TextUtils.isEmpty(data.imgUrl)) {
                img.setImageDrawable(data.drawable);
            } else {
                GlideUtils.downloadImage(context, data.imgUrl, img);
            }
            item_tv.setText(data.title);
            // "－" removes a chosen entrance, "＋" adds one.
            item_tag.setText(data.select ? "－" : "＋");
        }
    }
}
