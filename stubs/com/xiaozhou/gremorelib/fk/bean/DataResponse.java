// Stand-in for the ad/consent SDK's DataResponse: a config-server answer; nothing is fetched.
package com.xiaozhou.gremorelib.fk.bean;

public class DataResponse {
}
