/*
 * Shows a bottom popup for one chapter of a book catalog: the chapter title, a list of its
 * sections and, inside each section, a nested list of its subsections. The constructor builds the
 * popup and the top-level adapter, and show(bean) fills them. show() also stores the chapter
 * number in ordNum, which both inner holders read at bind time to build numbered labels such as
 * "3.2.1". Clicks on a section row or a subsection row go to the same listener, along with the
 * clicked bean and its position in its own list.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookCatalogBean;

/**
 * 图书目录详情 弹窗
 */
public class PopLibraryDetails {

    private BasePopupWindow pop;
    private Context mContext;
    private BasePopupWindow.OnPopClickListener<BookCatalogBean> listener;
    private BaseNormalAdapter<BookCatalogBean> adapter;

    /**
     * Chapter number from the last show() call. The holders read it when they bind, not when they
     * are created, so every label uses the chapter shown most recently.
     */
    private int ordNum = 0;

    private TextView name;
    private CustomRecyclerView recycler;

    public PopLibraryDetails(final Context context, View showView, final BasePopupWindow.OnPopClickListener<BookCatalogBean> listener) {
        mContext = context;
        this.listener = listener;
        View viewPopup = LayoutInflater.from(context).inflate(R.layout.pop_library_details, null);
        // Tapping close or the ll view hides the popup. pop is assigned only at the end of the
        // constructor, but these clicks can only happen after the popup is shown.
        viewPopup.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        viewPopup.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });

        name = viewPopup.findViewById(R.id.name);
        recycler = viewPopup.findViewById(R.id.recycler);

        adapter = new BaseNormalAdapter<BookCatalogBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_library_details;
            }
        };

        // A section click passes the section bean and its index in the section list. There is no
        // null check, so listener must not be null.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogBean>() {
            @Override
            public void onItemClick(View view, BookCatalogBean bean, int position, long type) {
                listener.onItemClick(position, bean);
            }
        });

        recycler.setAdapter(adapter);

        pop = new BasePopupWindow(context, showView, viewPopup, listener, Gravity.BOTTOM);

    }

    public void show(BookCatalogBean bookCatalogBean) {

        ordNum = bookCatalogBean.getOrdNum();
        // %02d pads the chapter number to two digits. For example, ordNum 3 and name "Intro" give
        // "第03章    Intro".
        name.setText(String.format("第%1$02d章    %2$s", ordNum, bookCatalogBean.getName()));
        // The chapter's children become the rows of the section list.
        adapter.setNewDatas(bookCatalogBean.getChildren());
        pop.show();
    }


    /**
     * A section row shows either a nested list of its subsections or, when it has none, its status
     * text.
     */
    class ViewHolder extends BaseViewHolder<BookCatalogBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.child_recycler)
        CustomRecyclerView recycler;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final BookCatalogBean data, final int position) {

            // getChildren() must not be null. A new nested adapter is built on every bind, because
            // holders are reused for different sections.
            if (data.getChildren().size() > 0) {
                status.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);

                BaseNormalAdapter<BookCatalogBean> adapter = new BaseNormalAdapter<BookCatalogBean>(mContext, data.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        // Each subsection holder receives this section's number, so it can print
                        // the middle part of its label.
                        return new ChildHolder(context, view, data.getOrdNum());
                    }

                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_pop_library_details;
                    }
                };
                adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogBean>() {
                    @Override
                    public void onItemClick(View view, BookCatalogBean bean, int position, long type) {
                        // Subsection clicks go to the same listener, but position counts within
                        // the nested list. The caller can tell the level only from the bean.
                        listener.onItemClick(position, bean);
                    }
                });
                recycler.setAdapter(adapter);
            } else {
                recycler.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                status.setText(data.getStuViewStatusStr());
            }


            // For example, chapter 3, section 2 and name "Basics" give "3.2    Basics".
            name.setText(String.format("%1$d.%2$d    %3$s", ordNum, data.getOrdNum(), data.getName()));
        }
    }

    /**
     * A subsection row: a three-level numbered name plus its status text.
     */
    class ChildHolder extends BaseViewHolder<BookCatalogBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        private int childOrdNum = 0;


        public ChildHolder(Context context, View itemView, int childOrdNum) {
            super(context, itemView);
            this.childOrdNum = childOrdNum;
        }

        @Override
        public void setContent(BookCatalogBean data, int position) {

            // For example, ordNum 3, childOrdNum 2 and ordNum 1 of the item give "3.2.1    Title".
            name.setText(String.format("%1$d.%2$d.%3$d    %4$s", ordNum, childOrdNum, data.getOrdNum(), data.getName()));

            status.setText(data.getStuViewStatusStr());
        }
    }
}
