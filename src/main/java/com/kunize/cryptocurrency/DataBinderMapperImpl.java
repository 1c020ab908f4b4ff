/*
 * Turns a layout id and its inflated root into the matching binding class, checking the root's tag
 * first, and turns such a tag back into a layout id. Four layouts are known; any other id gives
 * null or 0, so a merging mapper can move on to other mappers. Multi-root bindings, variable names
 * and dependent mappers are not provided.
 */
package com.kunize.cryptocurrency;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentTransactionBinding;
import app.ui.binding.ItemAskingPriceBinding2;
import app.ui.binding.SearchCoinProItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's DataBinderMapperImpl that the data binding processor generates: maps
 * each data-bound layout (its root tagged "layout/<name>_0") to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layouts return null before the tag is read, so only the four known layouts need
        // a tagged root.
        if (layoutId != R.layout.fragment_home && layoutId != R.layout.fragment_transaction
                && layoutId != R.layout.item_asking_price && layoutId != R.layout.search_coin_item_pro) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_home) {
            if ("layout/fragment_home_0".equals(tag)) {
                return new FragmentHomeBinding(component, view);
            }
            // The layout id is known but the root carries a different tag, so the view was not
            // inflated from this layout as expected.
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_transaction) {
            if ("layout/fragment_transaction_0".equals(tag)) {
                return new FragmentTransactionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_asking_price) {
            if ("layout/item_asking_price_0".equals(tag)) {
                return new ItemAskingPriceBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_asking_price is invalid. Received: " + tag);
        }
        // Only search_coin_item_pro can reach this point, since the first check rejected every
        // other layout.
        if ("layout/search_coin_item_pro_0".equals(tag)) {
            return new SearchCoinProItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_coin_item_pro is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root binding is offered, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which is never a valid resource id.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_transaction_0":
                return R.layout.fragment_transaction;
            case "layout/item_asking_price_0":
                return R.layout.item_asking_price;
            case "layout/search_coin_item_pro_0":
                return R.layout.search_coin_item_pro;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no binding variables, so every id gives null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>();
    }
}
