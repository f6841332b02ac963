/*
 * Base row holder for the select-and-delete list. On each bind it shows or hides the select icon
 * according to the shared SelectUtils mode, toggles the item's flag and the shared count when the
 * icon is tapped, and forwards delete and row taps to SelectUtils with the bound item and
 * position. Subclasses fill the rest of the row in setContentData. setUtils must run before the
 * first bind, because setContent reads utils whenever the select view exists.
 */
package com.ralvario.widget.selectdelete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.interfaces.SelectDeleteListener;

public abstract class SelectHolder<T extends SelectDeleteListener> extends BaseViewHolder<T> {
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.itemView)
    View itemView;

    public SelectHolder(Context context, View itemView) {
        super(context, itemView);
    }

    private SelectUtils<T> utils;

    @Override
    public void setContent(T data, int position) {
        // All three views are optional in the layout, so each one is wired only when it was found.
        if (select != null) {
            select.setSelected(data.isSelect());
            if (utils.isSelectVisibility()) {
                select.setVisibility(View.VISIBLE);
                // Tapping the icon flips the flag and moves the shared count by one. For example,
                // with 3 selected, unselecting a row makes it 2, and that total is reported at
                // once.
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isSelect()) {
                            data.setSelect(false);
                            utils.setNumber(utils.getNumber() - 1);
                        } else {
                            data.setSelect(true);
                            utils.setNumber(utils.getNumber() + 1);
                        }
                        select.setSelected(data.isSelect());
                        utils.selectTotal(utils.getNumber());
                    }
                });
            } else {
                select.setVisibility(View.GONE);
            }
        }
        if (delete != null) {
            // Listeners are replaced on every bind. A tap therefore reports the item and position
            // from the latest bind, and SelectDeleteView uses that position to remove the row.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.onItemClear(position, data);
                }
            });
        }
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.onItemClick(data, position);
                }
            });
        }
        setContentData(data, position);
    }

    public abstract void setContentData(T data, int position);

    /**
     * Returns this, so it can be chained onto the holder that getCustomHolder returns.
     */
    public SelectHolder<T> setUtils(SelectUtils<T> utils) {
        this.utils = utils;
        return this;
    }
}
