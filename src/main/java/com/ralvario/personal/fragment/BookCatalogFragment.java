/*
 * Shows a book's table of contents as an expandable list and sends the reader to a chosen entry.
 * The tcId and id arguments are read when the activity is created: tcId selects which catalog
 * onRefresh requests, and id marks the entry whose name is written into present. A tap on a leaf
 * entry, whether second- or third-level, does not open anything here; it posts "library_jump" with
 * the entry id on the event bus. Each successful reply is handed whole to the adapter.
 */
package com.ralvario.personal.fragment;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.bean.BookCatalogBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.adapter.CatalogExpandableAdapter;

import java.util.ArrayList;

public class BookCatalogFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Catalog key sent with each load request, read from the "tcId" argument.
     */
    private int tcId;
    private CatalogExpandableAdapter libraryCatalogadapter;
    /**
     * Id of the current entry. The refresh reply is searched for a second-level child with this id
     * to fill present.
     */
    private int id;
    @BindView(R.id.present)
    TextView present;

    @Override
    public int getContentView() {
        return R.layout.frag_library_catalog;
    }

    @Override
    public void onActivityCreated() {

        // getArguments() must be set; getInt gives 0 for a key that is missing.
        tcId = getArguments().getInt("tcId");
        id = getArguments().getInt("id");
        swipe.setOnRefreshListener(this);

        libraryCatalogadapter = new CatalogExpandableAdapter(mContext);



        libraryCatalogadapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<BookCatalogBean, BookCatalogBean>() {
            @Override
            public void onGroupClicked(BookCatalogBean item) {

            }

            @Override
            public void onChildClicked(BookCatalogBean group, BookCatalogBean item) {
                // Only childless entries jump; an entry with children of its own returns here
                // without posting.
                if (item.getChildren()!=null&&item.getChildren().size()>0){
                    return;
                }
                BookCatalogFragment.this.busPost("library_jump",item.getId());

            }

            @Override
            public boolean onInterceptGroupExpandEvent(BookCatalogBean item, boolean isExpand) {
                return false;
            }

            @Override
            public boolean onGroupLongClicked(BookCatalogBean item) {
                return false;
            }
        });

        libraryCatalogadapter.setOnChildChilListener(new CatalogExpandableAdapter.OnChildChilListener() {
            @Override
            public void onChildChildClicked(BookCatalogBean item) {
                BookCatalogFragment.this.busPost("library_jump",item.getId());
            }
        });

        recycler.setAdapter(libraryCatalogadapter);
        // Only turns the spinner on; setRefreshing does not call onRefresh by itself.
        swipe.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    @Override
    public void onRefresh() {
        service.loadBookCatalog(tcId, new RetrofitObserver<ArrayList<BookCatalogBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<BookCatalogBean> data) {
                // A reply that arrives after the fragment is hidden, detached or being removed is
                // dropped, leaving the spinner and list as they were.
                if (BookCatalogFragment.this.isHidden()) {
                    return;
                }
                if (!BookCatalogFragment.this.isAdded()) {
                    return;
                }
                if (BookCatalogFragment.this.isRemoving()) {
                    return;
                }
                swipe.setRefreshing(false);
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                    // Only second-level children are compared. The break ends the search within
                    // one group, but later groups are still scanned, so a match in a later group
                    // overwrites the text. With no match, present keeps its earlier text.
                    for (int i = 0; i < data.size(); i++) {
                        BookCatalogBean bean = data.get(i);
                        for (int j = 0; j < bean.getChildren().size(); j++) {
                            if (bean.getChildren().get(j).getId()==id){
                                present.setText(bean.getChildren().get(j).getName());
                                break;
                            }
                        }
                    }

                }
                // Runs on both branches, so a null or empty reply also reaches the adapter.
                libraryCatalogadapter.notifyDataSetChanged(data);


            }

            @Override
            public void onFailure(String message) {
                // On failure the message is shown and the no-data view is hidden; no new data goes
                // to the adapter.
                toast(message);
                swipe.setRefreshing(false);
                emp.hideNoData();
            }
        });
    }
}
