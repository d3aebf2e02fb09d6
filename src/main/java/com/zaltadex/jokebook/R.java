package com.zaltadex.jokebook;

public final class R {
}
