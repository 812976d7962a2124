/*
 * Pairs a display string with a selected flag. Both are set in the constructor and can be changed
 * afterwards.
 */
package xs.weishuitang.book.entitty;

public class DirectionShowedBean {

    private String showedContent;

    private boolean isSelected;

    public DirectionShowedBean(String content,boolean selected){
        this.showedContent = content;
        this.isSelected = selected;
    }

    public String getShowedContent() {
        return showedContent;
    }

    public void setShowedContent(String showedContent) {
        this.showedContent = showedContent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
