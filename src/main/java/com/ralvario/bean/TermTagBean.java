package com.ralvario.bean;

import java.util.ArrayList;

/**
 * A term, process or other tag of the e-book (getTermTagInfo). type is "Process", "Other" or a
 * term type; myInfo is the tag itself and linkedTerm its linked inputs, outputs and tools.
 */
public class TermTagBean {

    private String type;
    private String fullName;
    private MyInfo myInfo;
    private LinkedTerm linkedTerm;

    public String getType() {
        return type == null ? "" : type;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public MyInfo getMyInfo() {
        return myInfo;
    }

    public LinkedTerm getLinkedTerm() {
        return linkedTerm;
    }

    /**
     * One tag: its id, Chinese name and explanation.
     */
    public static class MyInfo {
        private int id;
        private String chName;
        private String termExp;

        public int getId() {
            return id;
        }

        public String getChName() {
            return chName == null ? "" : chName;
        }

        public String getTermExp() {
            return termExp == null ? "" : termExp;
        }
    }

    /**
     * The linked groups; a group the tag does not have is null.
     */
    public static class LinkedTerm {
        private TermGroup input;
        private TermGroup output;
        private TermGroup tool;

        public TermGroup getInput() {
            return input;
        }

        public TermGroup getOutput() {
            return output;
        }

        public TermGroup getTool() {
            return tool;
        }
    }

    /**
     * A named group of linked tags.
     */
    public static class TermGroup {
        private String name;
        private ArrayList<MyInfo> list;

        public String getName() {
            return name == null ? "" : name;
        }

        public ArrayList<MyInfo> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }
    }
}
