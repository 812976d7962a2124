package xs.weishuitang.book.entitty;

/**
 * One tip amount; falg 2 marks the selected one.
 */
public class FictionData {

    private String name;
    /**
     * Default 0 reads as not selected; only 2 marks the chosen amount.
     */
    private int falg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
