/*
 * Models the home page answer: a code string and a DataBean holding one field per page section.
 * Sections reuse a few shapes: PicSectionBean holds one picture link, GameSectionBean lists
 * GameBean items, PicGameSectionBean lists PicGameBean items, while index, bookingGame, serverSoon
 * and optimizeImageQuality each have a shape of their own. Every section except index carries a
 * title, and a section missing from the answer stays null, so each getter of DataBean may return
 * null.
 */
package com.box.chuanqi.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home page sections. DataBean is also cached as JSON and read back with Gson.
 */
public class HomepageReuslt {
    /**
     * code arrives as a String, so compare it as text rather than as a number.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * index is the only section without a title; it holds just a list.
         */
        private IndexBean index;
        /**
         * Seven sections use PicSectionBean, three use GameSectionBean (weekhot, recommendList,
         * mNewGameRecommend) and two use PicGameSectionBean (hangUpGame, cardGame), so a change to
         * one of those types changes every section of that shape.
         */
        private PicSectionBean specialClothes;
        private GameSectionBean weekhot;
        private PicSectionBean giveRecharge;
        private BookingGameBean bookingGame;
        private PicSectionBean qualitySelection;
        private GameSectionBean recommendList;
        private PicSectionBean oneYuanZone;
        private ServerSoonBean serverSoon;
        private PicSectionBean unlimitedLottery;
        private GameSectionBean mNewGameRecommend;
        private OptimizeImageQualityBean optimizeImageQuality;
        private PicSectionBean easyToPlace;
        private PicGameSectionBean hangUpGame;
        private PicSectionBean quadraticElement;
        private PicGameSectionBean cardGame;

        public IndexBean getIndex() {
            return index;
        }

        public PicSectionBean getSpecialClothes() {
            return specialClothes;
        }

        public GameSectionBean getWeekhot() {
            return weekhot;
        }

        public PicSectionBean getGiveRecharge() {
            return giveRecharge;
        }

        public BookingGameBean getBookingGame() {
            return bookingGame;
        }

        public PicSectionBean getQualitySelection() {
            return qualitySelection;
        }

        public GameSectionBean getRecommendList() {
            return recommendList;
        }

        public PicSectionBean getOneYuanZone() {
            return oneYuanZone;
        }

        public ServerSoonBean getServerSoon() {
            return serverSoon;
        }

        public PicSectionBean getUnlimitedLottery() {
            return unlimitedLottery;
        }

        public GameSectionBean getMNewGameRecommend() {
            return mNewGameRecommend;
        }

        public OptimizeImageQualityBean getOptimizeImageQuality() {
            return optimizeImageQuality;
        }

        public PicSectionBean getEasyToPlace() {
            return easyToPlace;
        }

        public PicGameSectionBean getHangUpGame() {
            return hangUpGame;
        }

        public PicSectionBean getQuadraticElement() {
            return quadraticElement;
        }

        public PicGameSectionBean getCardGame() {
            return cardGame;
        }

        /**
         * Its ListBean has the same four fields as BookingGameBean.ListBeanXXXX, yet the two are
         * separate classes, so a list of one cannot be handed where the other is expected.
         */
        public static class IndexBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String gamename;
                private String pic;
                private String typeword;

                public String getId() {
                    return id;
                }

                public String getGamename() {
                    return gamename;
                }

                public String getPic() {
                    return pic;
                }

                public String getTypeword() {
                    return typeword;
                }
            }
        }

        /**
         * A section made of one picture that links to a page.
         */
        public static class PicSectionBean {
            private String title;
            /**
             * list is one ListBean object, not a List: the JSON value must be an object, and an
             * array under this key would fail to parse. Such a section links to exactly one page.
             */
            private ListBean list;

            public String getTitle() {
                return title;
            }

            public ListBean getList() {
                return list;
            }

            /**
             * One of four nested classes named ListBean here; qualify it as
             * PicSectionBean.ListBean so an import does not pick up another.
             */
            public static class ListBean {
                private String img;
                private String name;
                private String url;
                /**
                 * abstract is a Java keyword, so the field is called abstractX and this annotation
                 * maps it back to the JSON key abstract.
                 */
                @SerializedName("abstract")
                private String abstractX;

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public String getAbstractX() {
                    return abstractX;
                }
            }
        }

        public static class GameSectionBean {
            private String title;
            /**
             * Items are the outer HomepageReuslt.GameBean, shared by all GameSectionBean sections.
             */
            private List<GameBean> list;

            public String getTitle() {
                return title;
            }

            public List<GameBean> getList() {
                return list;
            }
        }

        public static class PicGameSectionBean {
            private String title;
            /**
             * Items are the outer HomepageReuslt.PicGameBean.
             */
            private List<PicGameBean> list;

            public String getTitle() {
                return title;
            }

            public List<PicGameBean> getList() {
                return list;
            }
        }

        public static class BookingGameBean {
            private String title;
            private List<ListBeanXXXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXX {
                private String id;
                private String gamename;
                private String pic;
                private String typeword;

                public String getId() {
                    return id;
                }

                public String getGamename() {
                    return gamename;
                }

                public String getPic() {
                    return pic;
                }

                public String getTypeword() {
                    return typeword;
                }
            }
        }

        public static class ServerSoonBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Items of this section carry gid where the others carry id, and introduction
                 * instead of typeword.
                 */
                private String gid;
                private String gamename;
                private String pic;
                private String introduction;

                public String getGid() {
                    return gid;
                }

                public String getGamename() {
                    return gamename;
                }

                public String getPic() {
                    return pic;
                }

                public String getIntroduction() {
                    return introduction;
                }
            }
        }

        public static class OptimizeImageQualityBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String gamename;
                private String pic;
                /**
                 * video appears only in this section's items.
                 */
                private String video;
                private String introduction;

                public String getId() {
                    return id;
                }

                public String getGamename() {
                    return gamename;
                }

                public String getPic() {
                    return pic;
                }

                public String getVideo() {
                    return video;
                }

                public String getIntroduction() {
                    return introduction;
                }
            }
        }
    }

    /**
     * GameBean and PicGameBean sit directly on HomepageReuslt, not inside DataBean; GameBean has
     * PicGameBean's id, gamename and pic plus typeword and introduction.
     */
    public static class GameBean {
        private String id;
        private String gamename;
        private String pic;
        private String typeword;
        private String introduction;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    public static class PicGameBean {
        private String id;
        private String gamename;
        private String pic;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }
    }
}
