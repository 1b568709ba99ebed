package com.lantaza.yizhanshijianjidashi;

public final class R$xml {
    /**
     * Id of an XML resource with type byte 0x13. Resources.getXml opens it by this id.
     */
    public static int network_security_config = 0x7f130006;

    private R$xml() {}
}
