/*
 * Holds the selection state shared by one list and all of its row holders: whether select icons
 * are shown, the selected count, and a reusable list of removed items. Its event methods forward
 * to a single OnSelectListener and do nothing when that listener is null. The count is never
 * derived from the items; callers keep it in step by setting it or moving it by one.
 */
package com.ralvario.widget.selectdelete;

import com.ralvario.interfaces.SelectDeleteListener;

import java.util.ArrayList;

public class SelectUtils<T extends SelectDeleteListener> {
    private boolean selectVisibility = false;
    private OnSelectListener<T> onSelectListener;
    private int number;
    private ArrayList<T> deleteData = new ArrayList<>();

    public SelectUtils(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public boolean isSelectVisibility() {
        return selectVisibility;
    }

    public void setSelectVisibility(boolean selectVisibility) {
        this.selectVisibility = selectVisibility;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Recreates the list if setDeleteData was given null, so callers can always clear and fill the
     * returned list.
     */
    public ArrayList<T> getDeleteData() {
        if (deleteData == null) {
            deleteData = new ArrayList<>();
        }
        return deleteData;
    }

    public void setDeleteData(ArrayList<T> deleteData) {
        this.deleteData = deleteData;
    }

    public interface OnSelectListener<E> {
        void onItemClick(E listener, int position);

        void onItemClear(ArrayList<E> clearList);

        /**
         * The single-item form carries the bound position so the receiver can remove that row from
         * its adapter.
         */
        void onItemClear(int position, E e);

        void selectTotal(int number);
    }

    public void onItemClick(T t, int position) {
        if (onSelectListener != null) {
            onSelectListener.onItemClick(t, position);
        }
    }

    public void onItemClear(ArrayList<T> clearList) {
        if (onSelectListener != null) {
            onSelectListener.onItemClear(clearList);
        }
    }

    public void onItemClear(int position, T data) {
        if (onSelectListener != null) {
            onSelectListener.onItemClear(position, data);
        }
    }

    public void selectTotal(int number) {
        if (onSelectListener != null) {
            onSelectListener.selectTotal(number);
        }
    }
}
