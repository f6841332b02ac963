/*
 * initView builds a BaseNormalAdapter whose rows are ItemHolders inflated from item_list_dialog
 * and sets it on the recycler; the cancel view just dismisses the dialog. setNewDatas passes the
 * items to that adapter. Each row's text comes from ListDialogListener.getStr. A tap dismisses the
 * dialog, then hands the item to l.
 */
package com.ralvario.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.interfaces.ListDialogListener;

import java.util.ArrayList;

/**
 * Dialog listing items (e.g. the replays of a lesson) as lines of text given by the
 * ListDialogListener. Tapping a line closes the dialog and hands its item to l.
 */
public class ListDialog<T> extends BaseDialog {

    @BindView(R.id.recycler)
    CustomRecyclerView recycler;
    @BindView(R.id.cancel)
    View cancel;

    /**
     * l is read when a row is tapped, so a listener set after the rows are bound still gets the
     * tap. While it is null, a tap only closes the dialog.
     */
    public OnItemClickListener<T> l;
    private ListDialogListener<T> listDialogListener;
    /**
     * The adapter is created in initView and stays null until then.
     */
    private BaseNormalAdapter<T> adapter;

    public ListDialog(Context context, ListDialogListener<T> listDialogListener) {
        super(context);
        this.listDialogListener = listDialogListener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_list;
    }

    @Override
    public void initView() {
        // activity is the context field inherited from BaseDialog.
        adapter = new BaseNormalAdapter<T>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ItemHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_list_dialog;
            }
        };
        recycler.setAdapter(adapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ListDialog<T> setNewDatas(ArrayList<T> datas) {
        // This must come after initView, because the adapter does not exist before it.
        adapter.setNewDatas(datas);
        return this;
    }

    public ListDialog<T> setOnItemClickListener(OnItemClickListener<T> l) {
        this.l = l;
        return this;
    }

    /**
     * ItemHolder is an inner class, not a static one, so each row can reach the dialog's
     * listDialogListener, l and dismiss.
     */
    class ItemHolder extends BaseViewHolder<T> {
        TextView name;

        ItemHolder(Context context, View itemView) {
            super(context, itemView);
            name = itemView.findViewById(R.id.name);
        }

        @Override
        public void setContent(final T item, int position) {
            // getStr receives the item and its row index, for example index 0 for the first row.
            name.setText(listDialogListener.getStr(item, position));
            // The click handler is set again on every bind, so a recycled holder always reports
            // the item it currently shows.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before l runs, so the listener sees it already dismissed.
                    dismiss();
                    if (l != null) {
                        l.onClick(item);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(T item);
    }
}
