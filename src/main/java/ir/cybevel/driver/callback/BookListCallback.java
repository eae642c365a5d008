package ir.cybevel.driver.callback;

import ir.cybevel.driver.model.BookModel;

import java.util.List;

/** The GetTrips answer, read by Gson. */
public class BookListCallback {

    // "1" when trips were found, "0" when there are none.
    public String status;
    public List<BookModel> books;

    public boolean isSuccess() {
        return "1".equals(status);
    }
}
