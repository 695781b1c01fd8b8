package evrara

/** What ProductListController hands its product and retry clicks to (EvraRaModule). */
interface ProductListener
