/*
 * Parsed detail of one trial-play task: a single CBean with two pictures, the game name and id,
 * time and task text, a score and a finished state, all kept as Strings.
 */
package com.box.chuanqi.domain;

public class PlayTaskDetailResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String pic;
        private String image;
        private String gamename;
        private String timeString;
        private String taskString;
        private String score;
        private String gameid;
        /**
         * finished is text, not a boolean, so compare its string value rather than test it as a
         * flag.
         */
        private String finished;

        public String getPic() {
            return pic;
        }

        public String getImage() {
            return image;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTimeString() {
            return timeString;
        }

        public String getTaskString() {
            return taskString;
        }

        public String getScore() {
            return score;
        }

        public String getGameid() {
            return gameid;
        }

        public String getFinished() {
            return finished;
        }
    }
}
