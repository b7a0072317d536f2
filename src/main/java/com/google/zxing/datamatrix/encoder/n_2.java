package com.google.zxing.datamatrix.encoder;

/** ZXing's DataMatrix X12 encoder, on the library's C40 encoder, encoder context and high-level encoder. */
public final class n_2 extends C40Encoder {

    @Override
    public void encode(EncoderContext cursor) {
        StringBuilder builder = new StringBuilder();
        while (cursor.hasMoreCharacters()) {
            char symbol = cursor.getCurrentChar();
            cursor.pos++;
            encodeChar(symbol, builder);
            if (builder.length() % getEncodingMode() != 0) continue;
            writeNextTriplet(cursor, builder);
            if (HighLevelEncoder.lookAheadTest(cursor.getMessage(), cursor.pos, getEncodingMode()) == getEncodingMode()) continue;
            cursor.signalEncoderChange(0);
            break;
        }
        handleEOD(cursor, builder);
    }

    // Appends the value of one input character; unsupported characters are reported
    @Override
    public int encodeChar(char symbol, StringBuilder builder) {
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
                HighLevelEncoder.illegalCharacter(symbol);
            }
        }
        return 1;
    }

    @Override
    public void handleEOD(EncoderContext cursor, StringBuilder builder) {
        cursor.updateSymbolInfo();
        int remaining = cursor.getSymbolInfo().getDataCapacity() - cursor.getCodewordCount();
        int length = builder.length();
        cursor.pos -= length;
        if (cursor.getRemainingCharacters() > 1 || remaining > 1 || cursor.getRemainingCharacters() != remaining) {
            cursor.writeCodeword('\u00fe');
        }
        if (cursor.getNewEncoding() < 0) {
            cursor.signalEncoderChange(0);
        }
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }
}
