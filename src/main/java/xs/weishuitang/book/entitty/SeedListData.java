/*
 * Holds the list of sources for a book; each entry gives the seed, a name, an end value, an update
 * time and a timing value, all as Strings.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getSeedList: sources of a book; ms is the latency.
 */
public class SeedListData {

    /**
     * Null until set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String seed;
        private String name;
        private String end;
        private String ori_uptime;
        /**
         * Text, so sorting sources by it needs parsing: compared as strings, "120" comes before
         * "45", but as numbers 45 comes first.
         */
        private String ms;

        public String getSeed() {
            return seed;
        }

        public void setSeed(String seed) {
            this.seed = seed;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getOri_uptime() {
            return ori_uptime;
        }

        public void setOri_uptime(String ori_uptime) {
            this.ori_uptime = ori_uptime;
        }

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }
    }
}
