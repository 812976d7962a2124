/*
 * Reader settings contract for page mode, background colour and font size.
 */
package xs.weishuitang.book.inteface;

public interface ReaderSettings {


    void setPageMode(int pageMode);

    void updateColor(int bgRes);

    void setFont(int size);

}
