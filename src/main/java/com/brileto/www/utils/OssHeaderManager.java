package com.brileto.www.utils;

/**
 * Uploads head pictures; the same file store as {@link OssManager}.
 */
public class OssHeaderManager extends OssManager {
}
