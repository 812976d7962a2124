package book_reader.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 排好版的一页文字
 */
public class TRPage {
    private int position;
    private List<String> lines = new ArrayList<>();
    private int titleLines;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public String getLineToString() {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
        }
        return builder.toString();
    }
}
