/*
 * Lists the reader's bookmarks for one book and lets each be opened or deleted. onRefresh sends
 * both the tcId and id arguments with the list request, and every successful reply replaces the
 * adapter contents. Tapping a row posts "library_jump" with the bookmarked chapter's id on the
 * event bus. The row's delete icon calls the bookmark removal service and drops that row from the
 * adapter on success. MarkHolder fills each row and uses the enclosing fragment's adapter field,
 * so the adapter must exist before rows are bound.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookmarkListBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import java.util.ArrayList;

public class BookMarkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onActivityCreated; MarkHolder removes rows through it.
     */
    private BaseNormalAdapter<BookmarkListBean> libraryBookmarkAdapter;
    private int tcId;
    private int id;

    @Override
    public int getContentView() {
        return R.layout.frag_library_bookmark;
    }

    @Override
    public void onActivityCreated() {
        tcId = getArguments().getInt("tcId");
        id = getArguments().getInt("id");
        swipe.setOnRefreshListener(this);

        // Inflates item_library_bookmark for every view type and wraps it in a MarkHolder.
        libraryBookmarkAdapter = new BaseNormalAdapter<BookmarkListBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new MarkHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_library_bookmark;
            }
        };
        libraryBookmarkAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookmarkListBean>() {
            @Override
            public void onItemClick(View v, BookmarkListBean data, int position, long id) {

                // getChapter() is the bookmarked section, not its parent chapter, and its id is
                // what the jump uses.
                BookMarkFragment.this.busPost("library_jump", data.getChapter().getId());


            }
        });
        recycler.setAdapter(libraryBookmarkAdapter);
        // Only turns the spinner on; the list is requested when onRefresh runs.
        swipe.setRefreshing(true);

    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }


    @Override
    public void onRefresh() {
        service.loadBookmarkList(tcId,id, new RetrofitObserver<ArrayList<BookmarkListBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<BookmarkListBean> data) {
                // A late reply for a hidden, detached or removing fragment is ignored, and the
                // spinner is not stopped.
                if (BookMarkFragment.this.isHidden()) {
                    return;
                }
                if (!BookMarkFragment.this.isAdded()) {
                    return;
                }
                if (BookMarkFragment.this.isRemoving()) {
                    return;
                }
                swipe.setRefreshing(false);
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // A null or empty reply is still passed to setNewDatas, so the rows follow the
                // reply.
                libraryBookmarkAdapter.setNewDatas(data);


            }

            @Override
            public void onFailure(String message) {
                toast(message);
                swipe.setRefreshing(false);
                emp.hideNoData();
            }
        });
    }

    /**
     * Inner, non-static holder, so it can reach the fragment's adapter and toast.
     */
    class MarkHolder extends BaseViewHolder<BookmarkListBean> {

        @BindView(R.id.zhangjie)
        TextView zhangjie;
        @BindView(R.id.xiaojie)
        TextView xiaojie;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.delete)
        ImageView delete;

        public MarkHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final BookmarkListBean data, final int position) {

            // The parent chapter's ordinal is zero-padded to two digits: ordinal 3 becomes "03",
            // while 12 stays "12"; the chapter name follows after a space.
            String zhangjieText = String.format("第%1$02d章 %2$s", data.getParentChapter().getOrdNum(), data.getParentChapter().getName());
            zhangjie.setText(zhangjieText);
            xiaojie.setText(data.getChapter().getName());
            // The creation time is shown as the string the server sent, with no formatting.
            time.setText(data.getStuBookmark().getCreateTime());


            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deletes by the bookmarked chapter's id, as the reader's bookmark toggle does.
                    // The row is removed only on success. A failure does nothing.
                    RetrofitService.getInstance().stuBookmarkRemove(String.valueOf(data.getChapter().getId()), new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object data) {
                            // position is the index captured when this row was bound, and
                            // removeDatas drops the entry at that index.
                            libraryBookmarkAdapter.removeDatas(position);
                            toast("书签删除成功");
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                }
            });


        }
    }
}
