package com.syteria.earnmoney.videostatus.dailyearn.Api;

import d.x;

import f.m;

public class ApiClient {
    public static m create() {
        d.b.a_2 logger = new d.b.a_2();
        logger.a(d.b.a_2.a_3.BODY);
        x.a_2 httpClient = new x.a_2();
        httpClient.a(logger);
        return new m.a_2()
                .a("http://media-server.example/app/Video%20Category/")
                .a(f.a.a.a_2.a())
                .a(httpClient.a())
                .a();
    }
}
