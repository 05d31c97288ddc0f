/*
 * Parsed trial task list: CBean holds a people string and aa, a list of lists of AaBean, so one
 * task is reached as aa.get(group).get(index). Each AaBean carries a task id, finished state,
 * picture, game name, time text and score.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class TaskTryResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String people;
        /**
         * A JSON array of arrays: [[t1,t2],[t3]] gives two groups, the first with two tasks and
         * the second with one.
         */
        private List<List<AaBean>> aa;

        public String getPeople() {
            return people;
        }

        public List<List<AaBean>> getAa() {
            return aa;
        }

        public static class AaBean {
            private String tid;
            private String finished;
            private String pic;
            private String gamename;
            private String timeString;
            private String score;

            public String getTid() {
                return tid;
            }

            public String getFinished() {
                return finished;
            }

            public String getPic() {
                return pic;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTimeString() {
                return timeString;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
