/*
 * Computes a minimal character-level edit script between two strings. diff first fills a table of
 * longest-common-subsequence lengths, working backward from the ends of both strings. It then
 * walks both strings forward, emitting one piece per character, and add merges runs of the same
 * operation. Time and memory grow with the product of the two lengths.
 */
package com.ixtavio.android.children.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Character diff of two texts along their longest common subsequence. The EQUAL and DELETE pieces,
 * in order, give the first text back; the EQUAL and INSERT pieces give the second.
 */
public class TextDiff {

    public enum Operation {
        INSERT,
        DELETE,
        EQUAL
    }

    /**
     * One piece of the diff: text only in the first text (DELETE), only in the second (INSERT), or
     * in both (EQUAL).
     */
    public static class DiffOp {
        public final Operation type;
        public String text;

        DiffOp(Operation type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public String toString() {
            return type + "(" + text + ")";
        }
    }

    public List<DiffOp> diff(String a, String b) {
        // common[i][j] is the length of the longest common subsequence of a from i and b from j.
        int[][] common = new int[a.length() + 1][b.length() + 1];
        for (int i = a.length() - 1; i >= 0; i--) {
            for (int j = b.length() - 1; j >= 0; j--) {
                // Matching characters extend the subsequence that follows both of them; otherwise
                // the table keeps the better of skipping one character of a or one of b.
                common[i][j] = a.charAt(i) == b.charAt(j) ? common[i + 1][j + 1] + 1
                    : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        List<DiffOp> ops = new ArrayList<DiffOp>();
        int i = 0;
        int j = 0;
        while (i < a.length() || j < b.length()) {
            if (i < a.length() && j < b.length() && a.charAt(i) == b.charAt(j)) {
                add(ops, Operation.EQUAL, a.charAt(i++));
                j++;
            } else if (j == b.length() || (i < a.length() && common[i + 1][j] >= common[i][j + 1])) {
                add(ops, Operation.DELETE, a.charAt(i++));
            } else {
                add(ops, Operation.INSERT, b.charAt(j++));
            }
        }
        return ops;
    }

    private static void add(List<DiffOp> ops, Operation type, char c) {
        DiffOp last = ops.isEmpty() ? null : ops.get(ops.size() - 1);
        if (last != null && last.type == type) {
            last.text += c;
        } else {
            ops.add(new DiffOp(type, String.valueOf(c)));
        }
    }
}
