/*
 * Holds the sensitive word lists that TemplateService.initDirtyWords loads: one for chat text and
 * one for names.
 */
package com.zalvibex.common;

import lombok.Getter;

@Getter
public class DirtFilterService {
    private final String[] words;
    private final String[] nameWords;

    public DirtFilterService(String[] words, String[] nameWords) {
        this.words = words;
        this.nameWords = nameWords;
    }
}
