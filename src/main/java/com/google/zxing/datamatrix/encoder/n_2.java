package n9;

public final class n_2 extends c_2 {

    @Override
    public void a(h_2 cursor) {
        StringBuilder builder = new StringBuilder();
        while (cursor.i()) {
            char symbol = cursor.c();
            cursor.f++;
            c(symbol, builder);
            if (builder.length() % e() != 0) continue;
            g(cursor, builder);
            if (j_2.n(cursor.d(), cursor.f, e()) == e()) continue;
            cursor.o(0);
            break;
        }
        f(cursor, builder);
    }

    // Appends the value of one input character; unsupported characters are reported
    @Override
    public int c(char symbol, StringBuilder builder) {
        switch (symbol) {
            case '*': {
                builder.append('\u0001');
                break;
            }
            case '>': {
                builder.append('\u0002');
                break;
            }
            case ' ': {
                builder.append('\u0003');
                break;
            }
            case '\r': {
                builder.append('\u0000');
                break;
            }
            default: {
                if (symbol >= '0' && symbol <= '9') {
                    builder.append((char)(symbol - 48 + 4));
                    break;
                }
                if (symbol >= 'A' && symbol <= 'Z') {
                    builder.append((char)(symbol - 65 + 14));
                    break;
                }
                j_2.e(symbol);
            }
        }
        return 1;
    }

    @Override
    public void f(h_2 cursor, StringBuilder builder) {
        cursor.p();
        int remaining = cursor.g().a() - cursor.a();
        int length = builder.length();
        cursor.f -= length;
        if (cursor.f() > 1 || remaining > 1 || cursor.f() != remaining) {
            cursor.r('\u00fe');
        }
        if (cursor.e() < 0) {
            cursor.o(0);
        }
    }

    @Override
    public int e() {
        return 3;
    }
}
