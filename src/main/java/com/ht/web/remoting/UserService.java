/*
 * Declares remote user account, group and operation-log calls; most return a HessianResponse,
 * while sayHello returns a String and logout and submitUserOpreation return nothing.
 */
package com.ht.web.remoting;

import com.ht.web.mongo.domain.User;
import com.ht.web.mongo.domain.UserGroup;
import com.ht.web.mongo.domain.UserOperation;

import java.util.Date;
import java.util.List;

public interface UserService {
	
	String sayHello(String name) throws Exception;

	HessianResponse regist(String username, String password) throws Exception;

	/**
	 * logout takes no arguments and, unlike every other method here, declares no checked
	 * exception.
	 */
	void logout();

	HessianResponse login(String username, String password) throws Exception;

	HessianResponse getAllUser() throws Exception;

	HessianResponse changePassword(String username, String password)
			throws Exception;

	HessianResponse update(User user) throws Exception;

	HessianResponse getAllGroups() throws Exception;

	/**
	 * Takes groups to add and groups to update as separate lists in one call.
	 */
	HessianResponse addOrUpdateAllGroups(List<UserGroup> addUserGroup,
			List<UserGroup> updateUserGroup) throws Exception;

	HessianResponse addOrUpdateAllUsers(List<User> addUsers,
			List<User> updateUsers) throws Exception;

	void submitUserOpreation(UserOperation operation) throws Exception;

	HessianResponse getUserOperate(Date date) throws Exception;

	HessianResponse getUserOperate(Date startTime, Date endTime)
			throws Exception;

}
