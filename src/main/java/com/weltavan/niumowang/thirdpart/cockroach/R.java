package com.weltavan.niumowang.thirdpart.cockroach;

public final class R {
    private R() {
    }
}
