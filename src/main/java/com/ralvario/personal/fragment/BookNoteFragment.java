/*
 * Lists notes tied to e-books and lets the user jump to the place a note belongs to. Setup
 * registers swipe refresh and builds a single-type adapter backed by NoteHolder. Tapping a row
 * posts "library_jump" with the note's data child id. onRefresh requests the note list with the
 * fixed "Ebook" type, and every successful reply replaces the adapter contents. Unlike the catalog
 * and bookmark screens, no fragment arguments are read.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MyNoteBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.CircleImageView;

import java.util.ArrayList;

public class BookNoteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private BaseNormalAdapter<MyNoteBean> libraryNoteAdapter;

    @Override
    public int getContentView() {
        return R.layout.frag_library_note;
    }

    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        libraryNoteAdapter = new BaseNormalAdapter<MyNoteBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new NoteHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_note_book;
            }
        };
        libraryNoteAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyNoteBean>() {
            @Override
            public void onItemClick(View v, MyNoteBean data, int position, long id) {
                // Only the data child id is passed on; the tapped view and position are not used.
                BookNoteFragment.this.busPost("library_jump",data.getDataChildId());
            }
        });
        recycler.setAdapter(libraryNoteAdapter);
        swipe.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    @Override
    public void onRefresh() {


        // Both request arguments are constants, so the request does not depend on any fragment
        // state.
        service.loadNoteList("" ,"Ebook", new RetrofitObserver<ArrayList<MyNoteBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyNoteBean> data) {
                // A reply for a hidden, detached or removing fragment is dropped, and the spinner
                // keeps running.
                if (BookNoteFragment.this.isHidden()) {
                    return;
                }
                if (!BookNoteFragment.this.isAdded()) {
                    return;
                }
                if (BookNoteFragment.this.isRemoving()) {
                    return;
                }
                swipe.setRefreshing(false);
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // The reply is passed on unchanged, including a null or empty one.
                libraryNoteAdapter.setNewDatas(data);

            }

            @Override
            public void onFailure(String message) {
                // On failure the old rows stay and the no-data view is hidden.
                toast(message);
                swipe.setRefreshing(false);
                emp.hideNoData();
            }
        });

    }

    class NoteHolder extends BaseViewHolder<MyNoteBean> {

        @BindView(R.id.bookname)
        TextView bookname;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public NoteHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteBean data, int position) {

            // Without an e-book resource the title view is not written, so it keeps whatever text
            // it already held.
            if (data.getEbookRes()!=null){
                bookname.setText(data.getEbookRes().getName());
            }
            // The avatar is loaded into head by GlideUtils from the note's image URL.
            GlideUtils.downloadImage(mFragment, data.getHeadImg(), head);
            name.setText(data.getUname());
            time.setText(data.getCreateTime());
            content.setText(data.getContent());
        }
    }
}
