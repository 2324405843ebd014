/*
 * Stand-in for com.baidu.mapapi.search.core.SearchResult of the Baidu map SDK (not served here;
 * native libraries). The base of search answers: error tells whether the search found anything.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
