package com.taldetor.jzhf.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 系统消息（新版，由注入提供）；the messages themselves are read through
 * yunxin.repository.SystemMassageRepository.
 */
@Singleton
public class SystemMassageRepository {

    @Inject
    public SystemMassageRepository() {
    }
}
