/*
 * A read-only view over two fields; no constructor sets them, so both stay null until something
 * assigns them.
 */
package preorder;

import java.util.ArrayList;

import condition.FilterCondition;

/**
 * A pre-order rule of the settings: the products it covers are those that match its conditions,
 * all of them or any one, as matchType says.
 */
public class PreOrderRule {
    private ArrayList<FilterCondition> conditions;
    private String matchType;

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<FilterCondition> getConditions() {
        return conditions;
    }

    public String getMatchType() {
        return matchType;
    }
}
