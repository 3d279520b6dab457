package com.belvabex.core.config;

/**
 * Keys for configuration entries; API_HOST_IMG is separate from API_HOST.
 */
public enum ConfigTyep {
    API_HOST,//基础Url
    APPLICATION_CONTEXT,//context
    CONFIG_READY,//初始化需要
    API_HOST_IMG;//图片选择地址
}
