/*
 * Provides a pull-to-refresh list whose rows can be picked and deleted. The caller's
 * OnInitListener supplies the row holders and layouts. Each holder shares one SelectUtils, which
 * holds the selection-mode flag, the selected count and the list of removed items, and routes row
 * events back here. LoadMoreDataListener receives swipe refreshes and load-more requests. The
 * caller answers them with setNewDatas, addDatas or onLoadFailed, and each of these stops the
 * refresh spinner and updates the adapter's load state.
 */
package com.ralvario.widget.selectdelete;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.interfaces.SelectDeleteListener;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.NewSwipeRefresh;

import java.util.ArrayList;
import java.util.List;

public class SelectDeleteView<T extends SelectDeleteListener> extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private CustomRecyclerView recyclerView;
    private Context mContext;
    private NewSwipeRefresh swipe;
    private RecycleBaseAdapter<T> adapter;
    private LoadMoreDataListener loadMoreDataListener;
    private OnInitListener<T> onInitListener;
    private SelectUtils<T> utils;
    private boolean isMore;
    private EmptyView emp;
    private String empty_text;


    public SelectDeleteView(Context context) {
        this(context, null);
    }

    public SelectDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable index 1 is read as the load-more switch, defaulting to true, and index 0 is
        // read as the empty-view text. Both must be read before init, because init reads them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectDeleteView);
        isMore = typedArray.getBoolean(1, true);
        empty_text = typedArray.getString(0);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(getContext(), R.layout.select_delete_view, this);
        // All row callbacks pass through this listener. Each is forwarded to onInitListener only
        // when one is set, except single-item deletion, which also edits the adapter here.
        utils = new SelectUtils<>(new SelectUtils.OnSelectListener<T>() {

            @Override
            public void selectTotal(int number) {
                if (onInitListener != null) {
                    onInitListener.selectTotal(number);
                }
            }

            @Override
            public void onItemClick(T listener, int position) {
                if (onInitListener != null) {
                    onInitListener.onItemClick(listener, position);
                }
            }

            @Override
            public void onItemClear(ArrayList<T> clearList) {
                if (onInitListener != null) {
                    onInitListener.onItemClear(clearList);
                }
            }

            @Override
            public void onItemClear(int position, T listener) {
                // Removes the row at its bound position and then reports it as a one-element list
                // through the list overload just above. For example, deleting the row at position
                // 2 calls removeDatas(2) and passes a list that holds that row.
                if (adapter.getData().size() == 0) return;
                adapter.removeDatas(position);
                ArrayList<T> clearList = new ArrayList<>();
                clearList.add(listener);
                onItemClear(clearList);
            }
        });
        swipe = (NewSwipeRefresh) this.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);

        emp = findViewById(R.id.emp);
        if (!TextUtils.isEmpty(empty_text)) {
            emp.setTextTip(empty_text);
        }
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler);
        // onLayoutChildren is wrapped so that an IndexOutOfBoundsException raised during layout is
        // printed rather than rethrown.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            // Swallows the index error RecyclerView may throw when the data changes during layout
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter type is fixed at construction. With the attribute true, the load-more
        // adapter is used; otherwise a plain adapter is used. Both build holders through
        // onInitListener without a null check, so setOnInitListener must be called before the list
        // first lays out rows.
        if (isMore) {
            adapter = new BaseRecycleLoadmoreAdapter<T>(getContext()) {

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView) {
                    // Each new holder receives the shared utils, so selection and deletion in any
                    // row update the same count and callbacks.
                    return onInitListener.getCustomHolder(context, parent, viewType, icvView).setUtils(utils);
                }

                @Override
                public int getCustomView(int viewType) {
                    return onInitListener.getCustomView(viewType);
                }
            };
        } else {
            adapter = new BaseNormalAdapter<T>(getContext()) {

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView) {
                    return onInitListener.getCustomHolder(context, parent, viewType, icvView).setUtils(utils);
                }

                @Override
                public int getCustomView(int viewType) {
                    return onInitListener.getCustomView(viewType);
                }
            };
        }
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (loadMoreDataListener != null) {
                    loadMoreDataListener.loadMore();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list is empty or its first child's top
                // is at or below the list's top edge. Scrolled down, a downward drag scrolls the
                // list instead of starting a refresh.
                if (recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0) {
                    swipe.setEnabled(true);
                } else {
                    swipe.setEnabled(false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the input into a fresh ArrayList, turning null or empty input into an empty list. An
     * ArrayList argument resolves to the overload below directly and is not copied.
     */
    public void setNewDatas(List<T> list) {
        ArrayList<T> arrayList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            arrayList.addAll(list);
        }
        setNewDatas(arrayList);
    }

    /**
     * An empty or null list shows the empty view. Otherwise, every new row is unselected and the
     * count is reset to 0 through selectAll(false), which runs after the adapter holds the new
     * rows, and the load is marked successful.
     */
    public void setNewDatas(ArrayList<T> list) {

        setRefreshing(false);
        adapter.setNewDatas(list);
        if (list == null || list.size() == 0) {
            emp.showNoData();
        } else {
            selectAll(false);
            onLoadSuccess();
            emp.hideNoData();
        }
    }

    /**
     * Shows the empty view only when the adapter holds no rows. Existing rows are left untouched.
     */
    public void showNoData() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            emp.showNoData();
        }
    }

    /**
     * An empty or null page means there is no more data, so the adapter is set to drained. A
     * non-empty page first unselects the existing rows and resets the count, and then appends the
     * page. The empty view is hidden in both cases.
     */
    public void addDatas(ArrayList<T> list) {

        setRefreshing(false);
        emp.hideNoData();
        if (list == null || list.size() == 0) {
            onDataDrain();
        } else {
            selectAll(false);
            adapter.addDatas(list);
            onLoadSuccess();
        }
    }

    /**
     * Appends one item without touching the refresh spinner, the load state or the selection.
     */
    public void addDatas(T data) {
        if (data == null) return;
        emp.hideNoData();
        adapter.addDatas(data);
    }

    public ArrayList<T> getData() {
        return adapter.getData();
    }

    /**
     * Enters selection mode and rebinds every row so holders show their select icons. It then
     * re-reports the current count, which may be non-zero if items kept their flags.
     */
    public void manager() {
        utils.setSelectVisibility(true);
        adapter.notifyDataSetChanged();
        utils.selectTotal(utils.getNumber());
    }

    /**
     * With isDelete, every row is copied into the shared deleteData list and reported as removed.
     * The adapter list is then emptied in place, and setNewDatas(null) shows the empty view. The
     * reported list is the shared deleteData instance, which later clearAll and clearSelect calls
     * clear and refill.
     */
    public void clearAll(boolean isDelete) {
        if (isDelete) {
            utils.getDeleteData().clear();
            utils.getDeleteData().addAll(adapter.getData());
            utils.onItemClear(utils.getDeleteData());
        }
        adapter.getData().clear();
        setNewDatas(null);
    }

    public void clearSelect() {
        utils.getDeleteData().clear();
        // Removes selected rows in place, stepping i back after each removal because the next row
        // shifts into index i. For example, with rows [A*, B*, C], A is removed at i=0 and i
        // returns to 0, then B is removed at 0, and C is kept.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect()) {
                utils.getDeleteData().add(adapter.getData().get(i));
                adapter.getData().remove(i);
                i--;
            }
        }
        // Leaves selection mode, resets the count to 0 and rebinds once before reporting the
        // removed rows.
        utils.setSelectVisibility(false);
        utils.setNumber(0);
        adapter.notifyDataSetChanged();
        utils.onItemClear(utils.getDeleteData());
    }

    public void selectAll(boolean isSelectAll) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(isSelectAll);
        }
        adapter.notifyDataSetChanged();
        // The count becomes the full row count when selecting all and 0 otherwise, and the new
        // total is then reported to onInitListener.
        if (isSelectAll) {
            utils.setNumber(adapter.getData().size());
        } else {
            utils.setNumber(0);
        }
        utils.selectTotal(utils.getNumber());
    }

    @Override
    public void onRefresh() {
        if (loadMoreDataListener != null) {
            loadMoreDataListener.onRefresh();
        }
    }

    /**
     * 数据加载成功
     */
    private void onLoadSuccess() {
        setRefreshing(false);
        adapter.setLoadSuccess();
    }

    /**
     * 数据加载失败
     */
    public void onLoadFailed() {
        setRefreshing(false);
        adapter.setLoadFailed();
    }

    /**
     * 数据为空
     */
    private void onDataDrain() {
        setRefreshing(false);
        adapter.setDataDrain();
    }

    public void setRefreshing(boolean isRefresh) {
        swipe.setRefreshing(isRefresh);
    }

    public void setOnInitListener(OnInitListener<T> onInitListener) {
        this.onInitListener = onInitListener;
    }

    public void setLoadMoreDataListener(LoadMoreDataListener loadMoreDataListener) {
        this.loadMoreDataListener = loadMoreDataListener;
    }

    /**
     * loadMore is called from the adapter's load-more callback, and onRefresh from the swipe
     * gesture.
     */
    public interface LoadMoreDataListener {
        void loadMore();

        void onRefresh();
    }

    /**
     * Supplies row holders and layouts per view type and receives the selected count, row clicks
     * and removed items.
     */
    public interface OnInitListener<E extends SelectDeleteListener> {
        void selectTotal(int number);

        SelectHolder<E> getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView);

        int getCustomView(int viewType);

        void onItemClick(E listener, int position);

        void onItemClear(ArrayList<E> clearList);
    }
}
