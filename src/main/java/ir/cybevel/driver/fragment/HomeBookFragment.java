/*
 * Shows one trip as a page. newInstance stores the trip in the fragment's arguments, and
 * onCreateView reads it back to fill the pickup, drop-off and price fields. Keeping the trip in
 * the arguments rather than in a field lets the fragment manager recreate the page with its data.
 */
package ir.cybevel.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ir.cybevel.driver.R;
import ir.cybevel.driver.model.BookModel;
import ir.cybevel.driver.utils.Common;

/** The page of one trip in the home screen's card. */
public class HomeBookFragment extends Fragment {

    private static final String ARG_BOOK = "book";

    public static HomeBookFragment newInstance(BookModel book) {
        HomeBookFragment fragment = new HomeBookFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BOOK, book);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_book, container, false);
        // requireArguments throws if no arguments were set, so every page must come from
        // newInstance. A price of 150000 is shown as "150,000 toman".
        BookModel book = (BookModel) requireArguments().getSerializable(ARG_BOOK);
        ((TextView) view.findViewById(R.id.txt_pickup_address)).setText(book.pickupAddress);
        ((TextView) view.findViewById(R.id.txt_drop_address)).setText(book.dropAddress);
        ((TextView) view.findViewById(R.id.txt_price)).setText(
                Common.splitPrice(String.valueOf(book.price)) + " " + getString(R.string.toman));
        return view;
    }
}
