/*
 * Wraps the voice-list response: each entry pairs a display name with a voice identifier string
 * and carries a boolean selection flag beside the server fields.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of voice/getVoiceList: read-aloud voices; isSelected is local state.
 */
public class VoiceListData {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String name;
        private String voice;
        /**
         * The getter is isSelected() and the setter setSelected, so the bean-style property name
         * is selected, not isSelected; it is false until set.
         */
        private boolean isSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }
    }
}
